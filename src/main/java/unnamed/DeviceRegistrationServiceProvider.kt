/*
 * Creates the DeviceRegistrationApi from the shared Retrofit instance, serving as NetworkClient's
 * lazy initializer.
 */
package unnamed

object DeviceRegistrationServiceProvider : ResultProvider<DeviceRegistrationApi> {
    override fun invoke(): DeviceRegistrationApi {
        return NetworkClient.retrofit.create(DeviceRegistrationApi::class.java)
    }
}
