/*
 * Shared singleton holding the signed-in user and the base URL that requests use.
 */
package com.albelix.config

import com.albelix.accounts.UserProfile

object Config {
    var currentUser: UserProfile? = null
    var baseUrl = "http://localhost:8080/"

    fun getInstance() = this
}
