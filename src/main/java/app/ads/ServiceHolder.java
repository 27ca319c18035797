/*
 * Holds one SdkService reference, fixed at construction.
 */
package app.ads;

public final class ServiceHolder {

    public final SdkService service;

    public ServiceHolder(SdkService sdkService) {
        this.service = sdkService;
    }
}
