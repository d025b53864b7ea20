/*
 * Backs the main screen. The transaction list is re-queried from the repository each time
 * setSearchQuery changes the query, while throwables are observed unfiltered. Clearing runs the
 * deletes in viewModelScope, so they are tied to this ViewModel's lifetime.
 */
package ui.main

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.entity.HttpTransactionTuple
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowableTuple
import kotlinx.coroutines.launch
import repository.Repository
import notifications.ChuckerNotifications

internal class MainViewModel : ViewModel() {

    /**
     * Starts empty, so transactions shows every row until a query is set.
     */
    private val searchQuery = MutableLiveData<String>("")

    val transactions: LiveData<List<HttpTransactionTuple>> =
        searchQuery.switchMap { query ->
            val dao = Repository.transactionRepository()

            // A blank query such as "  " shows everything. For example, "404" goes in as the first
            // argument and "users" as the second.
            if (!query.isNullOrBlank()) {
                // Digits only: search by status code, otherwise by path
                if (TextUtils.isDigitsOnly(query)) {
                    dao.search(query, "")
                } else {
                    dao.search("", query)
                }
            } else {
                dao.observeAll()
            }
        }

    val throwables: LiveData<List<RecordedThrowableTuple>> =
        Repository.throwableRepository().observeAll()

    suspend fun fetchTransactions(): List<HttpTransaction> {
        return Repository.transactionRepository().getAll()
    }

    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }

    fun clearThrowables() {
        viewModelScope.launch {
            Repository.throwableRepository().deleteAll()
        }
    }

    fun clearTransactions() {
        viewModelScope.launch {
            Repository.transactionRepository().deleteAll()
        }
        // Runs right away and does not wait for the launched delete to finish.
        ChuckerNotifications.dismiss()
    }
}
