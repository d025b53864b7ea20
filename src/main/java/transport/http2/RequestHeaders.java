/*
 * Builds the ordered HTTP/2 header list for a gRPC request from call metadata. The fixed pseudo
 * headers and gRPC headers go first, followed by the remaining metadata entries. Reserved keys are
 * dropped from the metadata so that each fixed header appears only once.
 */
package transport.http2;

import okio.ByteString;
import com.google.common.base.Preconditions;
import io.grpc.okhttp.internal.framed.Header;

import io.grpc.InternalMetadata;
import io.grpc.Metadata;
import io.grpc.internal.TransportFrameUtil;
import io.grpc.internal.GrpcUtil;

import java.util.ArrayList;
import java.util.List;

class RequestHeaders {
  public static  final Header schemeHttps;
  public static  final Header schemeHttp;
  public static  final Header methodPost;
  public static final Header methodGet;
  public static final Header contentTypeGrpc;
  public static final Header teTrailers;

  static {
    // scheme and method hold the pseudo-header names, so the https/http pair and the POST/GET pair
    // each share a single name instance.
    ByteString scheme;
    schemeHttps = new Header(scheme = Header.TARGET_SCHEME, "https");
    schemeHttp = new Header(scheme, "http");
    ByteString method;
    methodPost = new Header(method = Header.TARGET_METHOD, "POST");
    methodGet = new Header(method, "GET");
    contentTypeGrpc = new Header(GrpcUtil.CONTENT_TYPE_KEY.name(), "application/grpc");
    teTrailers = new Header("te", "trailers");
  }

  /**
   * Appends to headers in place and returns that same list. serializedHeaders alternates name and
   * value, so i steps by 2 and i+1 is the value that goes with name i.
   */
  private static List<Header> addNonPseudoHeaders(
      List<Header> headers, Metadata metadata) {
    byte[][] serializedHeaders = TransportFrameUtil.toHttp2Headers(metadata);
    for (int i = 0; i < serializedHeaders.length; i+=2) {
      ByteString name = ByteString.of(serializedHeaders[i]);
      // Skip empty names and HTTP/2 pseudo headers
      if (name.size() == 0 || name.getByte(0) == ':') {
        // Without this skip, a ':'-prefixed metadata name would add a second :path or :authority
        // after the ones already written at the front.
        continue;
      }
      ByteString value = ByteString.of(serializedHeaders[i+1]);
      headers.add(new Header(name, value));
    }
    return headers;
  }

  public static List<Header> createRequestHeaders(
      Metadata metadata, String defaultPath, String authority, String userAgent,
      boolean useGet, boolean plaintext) {

    Preconditions.checkNotNull(metadata, "headers");
    Preconditions.checkNotNull(defaultPath, "defaultPath");
    Preconditions.checkNotNull(authority, "authority");
    // Removing these keys from the metadata first keeps the fixed headers added below from
    // appearing twice. Both GrpcUtil.CONTENT_TYPE_KEY and GrpcUtil.USER_AGENT_KEY are added again here with their own values. This call
    // changes the caller's metadata.
    stripReservedHeaders(metadata);

    // Capacity is the metadata count after stripping plus the 7 fixed headers added below: scheme,
    // method, authority, path, user-agent, content-type and te. For example, 3 remaining metadata
    // entries give an initial capacity of 10.
    List<Header> headerList = new ArrayList<>(InternalMetadata.headerCount(metadata) + 7);
    // plaintext selects the http scheme; otherwise the scheme is https.
    headerList.add(plaintext ? schemeHttp : schemeHttps);
    if (useGet) {
      headerList.add(methodGet);
    } else {
      headerList.add(methodPost);
    }
    headerList.add(new Header(Header.TARGET_AUTHORITY, authority));
    headerList.add(new Header(Header.TARGET_PATH, defaultPath));
    headerList.add(new Header(GrpcUtil.USER_AGENT_KEY.name(), userAgent));
    // Non-pseudo headers follow the pseudo headers.
    headerList.add(contentTypeGrpc);
    headerList.add(teTrailers);

    return addNonPseudoHeaders(headerList, metadata);
  }

  /**
   * te is removed along with the two keys named above, so it is sent only as the fixed "trailers"
   * value.
   */
  private static void stripReservedHeaders(Metadata headers) {
    headers.discardAll(GrpcUtil.CONTENT_TYPE_KEY);
    headers.discardAll(GrpcUtil.TE_HEADER);
    headers.discardAll(GrpcUtil.USER_AGENT_KEY);
  }

}
