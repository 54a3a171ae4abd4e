// Stand-in for the MSA device-identifier (OAID) SDK (a device service, not rebuilt): this host has no OAID.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
