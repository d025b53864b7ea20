// Stand-in for Branch's referral types (io.branch.referral: Branch's link listener, BranchError).
package io.branch.referral

class Branch private constructor() {
    fun interface BranchLinkCreateListener {
        fun onLinkCreate(url: String?, error: BranchError?)
    }
}

class BranchError(val message: String, val errorCode: Int) {
    override fun toString() = message

    companion object {
        const val ERR_BRANCH_INVALID_REQUEST = -116
    }
}
