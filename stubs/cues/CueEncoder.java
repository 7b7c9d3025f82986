// Stands for media3's CueEncoder: writes cues (as text) and their duration into a marshalled Bundle.
package cues;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class CueEncoder {
    private CueEncoder() {
    }

    public static byte[] encode(List<?> cues, long durationUs) {
        ArrayList<String> texts = new ArrayList<>();
        for (Object cue : cues) {
            texts.add(String.valueOf(cue));
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("c", texts);
        bundle.putLong("d", durationUs);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
