/*
 * Holds the signed-in user's achievement categories, profile and UI settings for a screen to
 * observe. loadData takes the member id from the current user in Config. It requests the profile
 * only on a non-refresh load, and requests achievements on every load. Results arrive through
 * SLApiClient listener callbacks and are published with postValue, so observers get them later on
 * the main thread. Achievement errors go to showError, while profile errors change nothing.
 */
package com.albelix.achievements.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.albelix.accounts.GetUserProfileApi
import com.albelix.accounts.UserProfile
import com.albelix.achievements.data.Achievements
import com.albelix.achievements.data.Category
import com.albelix.achievements.data.UiSettings
import com.albelix.achievements.repo.GetAchievement
import com.albelix.api.MFResponseError
import com.albelix.aws.SLApiClient
import com.albelix.config.Config

class AchievementCategoryViewModel : ViewModel() {
    var errorString : String = ""
    private val _categories: MutableLiveData<List<Category>> = MutableLiveData()
    val categories: LiveData<List<Category>>
        get() = _categories

    val userProfileResponse:MutableLiveData<UserProfile> = MutableLiveData()
    val profileUiSettings:MutableLiveData<UiSettings> = MutableLiveData()
    val showError : MutableLiveData<String?> = MutableLiveData()

    /**
     * With no current user, neither request is sent and no LiveData changes. A refresh keeps the
     * profile already posted.
     */
    fun loadData(isRefresh: Boolean) {
        Config.getInstance().currentUser?.let {
            val memberId = it.memberId
            if (!isRefresh){
                getUserProfileDetails(memberId)
            }
            getAchievementList(memberId)
        }
    }
    private fun getAchievementList(userId: String){
        GetAchievement(userId, object :SLApiClient.ResultListener<Any>{
            override fun onSuccessResponse(request: SLApiClient, response: Any) {
                // Any response that is not Achievements is dropped without posting anything.
                when (response){
                    is Achievements -> {
                        _categories.postValue(response.categories)
                        profileUiSettings.postValue(response.uiSettings)
                    }
                }
            }
            override fun onErrorResponse(request: SLApiClient, error: MFResponseError?) {
                // A null error, or one without a description, posts null to showError.
                showError.postValue(error?.description)
            }
        }).fire()
    }
    private fun getUserProfileDetails(memberId:String){
        GetUserProfileApi(memberId,object :SLApiClient.ResultListener<UserProfile?>{
            override fun onSuccessResponse(request: SLApiClient, response: UserProfile?) {
                // A null profile leaves the previous value in userProfileResponse.
                response?.let {
                    userProfileResponse.postValue(it)
                }
            }

            override fun onErrorResponse(request: SLApiClient, error: MFResponseError?) {
                // Profile load failures are ignored.
            }

        }).fire()
    }
}
