// Stands for a banner library's controller: dispatched action events go to its listener.
package banners;

import events.ActionEvent;

import java.util.function.Consumer;

public final class BannerController {
    public final Consumer<ActionEvent> listener;

    public BannerController(Consumer<ActionEvent> listener) {
        this.listener = listener;
    }

    public void dispatch(ActionEvent event) {
        listener.accept(event);
    }
}
