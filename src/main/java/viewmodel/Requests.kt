package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldeto.android.RaldeTo
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.Resource
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException

/**
 * The view models' request pattern: post loading, stop with "No internet connection" when offline,
 * else post the body on success or the error body's message on failure. [notFoundIsEmpty] makes a
 * 404 a success without data.
 */
fun <T : Any> ViewModel.request(
    isConnected: () -> Boolean,
    result: MutableLiveData<Resource<T>?>,
    notFoundIsEmpty: Boolean = false,
    call: suspend () -> Response<T>
) {
    viewModelScope.launch {
        result.postValue(Resource.loading(null))
        if (!isConnected()) {
            result.postValue(Resource.error("No internet connection", null))
            return@launch
        }
        val response = try {
            call()
        } catch (e: IOException) {
            result.postValue(Resource.error(e.message ?: "No internet connection", null))
            return@launch
        }
        result.postValue(
            if (response.isSuccessful || (notFoundIsEmpty && response.code() == 404)) Resource.success(response.body())
            else CommonUtils.returnErrResource(response.errorBody())
        )
    }
}

/** For the view models that get no NetworkHelper: the app context's connectivity, offline without one. */
fun appOnline(): Boolean = RaldeTo.appContext?.let(NetworkUtils::isConnected) ?: false
