/*
 * Holds an API token and a game operation, returns empty strings in place of unset values, and
 * clears both at once.
 */
package com.milavia.quimera.tools

class Token {

    private var apiToken: String? = null
    private var gameOperation: String? = null

    fun getApiToken():String{
        return apiToken ?: ""
    }

    fun getGameOperation() : String{
        return gameOperation ?: ""
    }

    fun setApiToken(apiToken : String?){
        this.apiToken = apiToken
    }

    fun setGameOperation(gameOperation: String?){
        this.gameOperation = gameOperation
    }

    fun clear(){
        apiToken = null
        gameOperation = null
    }

    /**
     * Builds a log-ready map with both values blank when unset, alongside the given sdk_v.
     */
    fun getTokensForLog(sdk_v: String): Map<String, String> =
            mapOf(
                    "sdk_v" to sdk_v,
                    "api_token" to apiToken.orEmpty(),
                    "game_operation" to gameOperation.orEmpty()
            )
}
