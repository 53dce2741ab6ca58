/*
 * Declares how premium status is obtained: a non-suspending lookup that may return null, and a
 * suspending call that always yields a status. PremiumStatus carries the premium flag and the
 * my-menu and menu-group limits for both tiers, and compares by value.
 */
package com.telletia.android.domain.usecase

interface GetPremiumStatusUseCase {
    fun getPremiumStatus(premiumId: String): PremiumStatus?

    suspend fun forceGetNewest(premiumId: String?): PremiumStatus

    /**
     * A plain class with hand-written equals, hashCode and toString that cover all five fields, so
     * two instances with the same values compare equal.
     */
    class PremiumStatus(
        val isPremiumUser: Boolean,
        val myMenuMenuNumWhenNotPremium: Int,
        val myMenuMenuNumWhenPremium: Int,
        val menuGroupNumWhenNotPremium: Int,
        val menuGroupNumWhenPremium: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PremiumStatus) return false

            if (isPremiumUser != other.isPremiumUser) return false
            if (myMenuMenuNumWhenNotPremium != other.myMenuMenuNumWhenNotPremium) return false
            if (myMenuMenuNumWhenPremium != other.myMenuMenuNumWhenPremium) return false
            if (menuGroupNumWhenNotPremium != other.menuGroupNumWhenNotPremium) return false
            if (menuGroupNumWhenPremium != other.menuGroupNumWhenPremium) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, true, 1, 2, 3, 4 gives 1, then 32, 994 and 30817, and finally 955331,
            // since an Int's hashCode is its own value.
            var result = if (isPremiumUser) 1 else 0
            result = 31 * result + myMenuMenuNumWhenNotPremium.hashCode()
            result = 31 * result + myMenuMenuNumWhenPremium.hashCode()
            result = 31 * result + menuGroupNumWhenNotPremium.hashCode()
            result = 31 * result + menuGroupNumWhenPremium.hashCode()
            return result
        }

        override fun toString(): String {
            return "PremiumStatus(isPremiumUser=$isPremiumUser, myMenuMenuNumWhenNotPremium=$myMenuMenuNumWhenNotPremium, myMenuMenuNumWhenPremium=$myMenuMenuNumWhenPremium, menuGroupNumWhenNotPremium=$menuGroupNumWhenNotPremium, menuGroupNumWhenPremium=$menuGroupNumWhenPremium)"
        }

    }
}
