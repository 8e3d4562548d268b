package unnamed

/**
 * The point-of-sale profile opened for the biometric (eKYC) onboarding choice and for KYC
 * verification: the agent profile screen of [ProfileFragment2], with the same "origin" and
 * "Profile data" arguments that ProfileActivity gives every profile fragment.
 */
class PosProfileFragment : ProfileFragment2()
