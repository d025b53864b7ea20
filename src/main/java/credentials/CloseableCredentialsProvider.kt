package credentials

import java.io.Closeable

/** Credentials provider that may own resources and must be closed. */
interface CloseableCredentialsProvider : CredentialsProvider, Closeable
