package com.android.gpslocation.utils

/** The address lookups; AddressResultHandler kind 0 checks its receiver against this type. */
object AddressUtility
