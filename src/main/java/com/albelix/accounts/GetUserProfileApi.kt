/*
 * Holds a member profile and a client that fetches it by member id from profile/<id>.
 */
package com.albelix.accounts

import com.albelix.aws.SLApiClient

data class UserProfile(val memberId: String, val name: String)

class GetUserProfileApi(memberId: String, listener: ResultListener<UserProfile?>) :
    SLApiClient("profile/$memberId", UserProfile::class.java, listener)
