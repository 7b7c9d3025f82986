// Stand-in for the datatransport CCT backend factory (transport-backend-cct, not served): the class the backend
// registry instantiates by name from the "backend:" service metadata.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
  public CctBackendFactory() {}
}
