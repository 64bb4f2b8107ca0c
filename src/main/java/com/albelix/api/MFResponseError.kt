/*
 * Error passed to failure callbacks, holding an optional description text.
 */
package com.albelix.api

class MFResponseError(val description: String?)
