/*
 * Thrown when foodstuff is requested with both menu ids null.
 */
package com.telletia.android.domain.usecase

@Suppress("SpellCheckingInspection")
class FetchMenuFoodstuffUseCaseException : Throwable()
