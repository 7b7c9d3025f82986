// Stand-in for the datatransport CCT backend factory (transport-backend-cct, not served): the upload backend the
// registry instantiates by name from the "backend:" service metadata. Its logging server can't be had here: the
// payloads it is sent are kept in order in `sent`, and each upload is answered as done.
package com.google.android.datatransport.cct;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CctBackendFactory implements BackendFactory, TransportBackend {
  public static final List<String> sent = new CopyOnWriteArrayList<>();

  public CctBackendFactory() {}

  @Override
  public TransportBackend create(CreationContext context) {
    return this;
  }

  @Override
  public EventInternal decorate(EventInternal event) {
    return event;
  }

  @Override
  public BackendResponse send(BackendRequest request) {
    for (EventInternal event : request.getEvents()) {
      sent.add(new String(event.getPayload()));
    }
    return BackendResponse.ok(0);
  }
}
