package com.syvetor.basis.componentprovider.push;

/** The app's push service as other modules hold it. */
public interface IPushService {
}
