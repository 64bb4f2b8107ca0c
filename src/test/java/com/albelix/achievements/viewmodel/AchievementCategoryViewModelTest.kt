/*
 * Checks the achievement category view model against a temporary folder served through file URLs.
 * Setup writes achievements and profile JSON for member m1, points baseUrl at the folder and signs
 * in m1. The tests then poll LiveData until a value arrives.
 */
package com.albelix.achievements.viewmodel

import androidx.lifecycle.LiveData
import com.albelix.accounts.UserProfile
import com.albelix.config.Config
import org.junit.*
import org.junit.Assert.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AchievementCategoryViewModelTest {
    @get:Rule val folder = TemporaryFolder()
    private val viewModel = AchievementCategoryViewModel()

    @Before fun signIn() {
        folder.newFolder("achievements").resolve("m1").writeText(
            """{"categories":[{"name":"Steps"},{"name":"Sleep"}],"uiSettings":{"backgroundColor":"#2E7D32"}}""")
        folder.newFolder("profile").resolve("m1").writeText("""{"memberId":"m1","name":"Ann"}""")
        Config.getInstance().apply { baseUrl = folder.root.toURI().toString(); currentUser = UserProfile("m1", "Ann") }
    }

    /**
     * Polls up to 100 times, 20 ms apart (about 2 s), running pending main-looper tasks so posted
     * values land. Returns the first non-null value, or null.
     */
    private fun <T> await(data: LiveData<T>) = (1..100).firstNotNullOfOrNull {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
        data.value
    }

    @Test fun firstLoadPostsCategoriesSettingsAndProfile() {
        viewModel.loadData(false)
        assertEquals(listOf("Steps", "Sleep"), await(viewModel.categories)?.map { it.name })
        assertEquals("#2E7D32", await(viewModel.profileUiSettings)?.backgroundColor)
        assertEquals(UserProfile("m1", "Ann"), await(viewModel.userProfileResponse))
    }

    @Test fun refreshReloadsAchievementsButNotProfile() {
        viewModel.loadData(true)
        assertEquals(2, await(viewModel.categories)?.size)
        // Null here means no profile arrived within the whole polling window.
        assertNull(await(viewModel.userProfileResponse))
    }

    @Test fun failedAchievementsRequestPostsItsDescription() {
        Config.getInstance().currentUser = UserProfile("m2", "Bo")
        viewModel.loadData(true)
        // m2 has no file, so the file-not-found message ends with its path.
        assertTrue(await(viewModel.showError)!!.endsWith("achievements/m2 (No such file or directory)"))
    }
}
