// Stand-in for the Adapty SDK's results (see com.adapty.Adapty): every request answers a callback
// with a success holding its value or an error.
package com.adapty.utils

sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}

class AdaptyError(message: String) : Exception(message)

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}
