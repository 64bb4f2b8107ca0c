/*
 * Client that fetches a user's achievements from achievements/<id> and parses them into
 * Achievements.
 */
package com.albelix.achievements.repo

import com.albelix.achievements.data.Achievements
import com.albelix.aws.SLApiClient

class GetAchievement(userId: String, listener: ResultListener<Any>) :
    SLApiClient("achievements/$userId", Achievements::class.java, listener)
