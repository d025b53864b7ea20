/*
 * Concrete ArrayList subtype naming a list of subscription product entries.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
class SubscriptionProductList : ArrayList<SubscriptionProductListItem>()
