/*
 * Shapes of the achievements payload: named categories plus a UI background colour string.
 */
package com.albelix.achievements.data

data class Achievements(val categories: List<Category>, val uiSettings: UiSettings)

data class Category(val name: String)

data class UiSettings(val backgroundColor: String)
