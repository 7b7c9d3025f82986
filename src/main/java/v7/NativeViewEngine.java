/*
 * Builds the view of a native campaign from one payload container. createPrimaryContainer makes a
 * RelativeLayout whose id is the campaign code, stores the entry and exit animations from the
 * container's style on the container model, and stacks each widget's view in a vertical
 * LinearLayout. createWidget makes one view per widget type. Buttons and the video error path act
 * on that RelativeLayout. Media files come from InAppFileManager by campaign id and URL, and a
 * fetch failure throws, which ends the whole build.
 */
package v7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.dispatch.TaskRunner;
import app.messaging.InAppFileManager;

import core.payload.InAppPayload;

import inapp.InAppManager;
import inapp.InAppUtils;
import inapp.action.InAppAction;
import inapp.handler.ActionHandler;
import inapp.model.InAppViewConfig;
import inapp.model.Widget;

import inappmodel.ViewCreationMeta;

import java.io.File;

import model.SdkInstance;

import org.json.JSONObject;

import videocontrols.MediaControls;
import videocontrols.VideoViewBuilder;

/**
 * The native campaign view engine: builds the campaign's primary container (inAppView) from the
 * payload for the device (config): its entry/exit animations from its style, then its widgets one
 * below the other. focusView is the view that takes focus (none here, so the container does). An
 * image that cannot be fetched throws A7.ImageFetchException, a video A7.VideoFetchException, a GIF
 * with no Glide UnsupportedOperationException. A video plays under its play/pause control (hidden
 * through TaskRunner kind 18); one that cannot play dismisses the campaign (kind 19).
 */
public final class NativeViewEngine {
    /** How long a video's controls stay on screen. */
    private static final long CONTROLS_SHOWN_MS = 3000L;
    public final Context context;
    public final SdkInstance sdkInstance;
    public final InAppPayload payload;
    public final InAppViewConfig config;
    public RelativeLayout inAppView;
    public View focusView;

    public NativeViewEngine(Context context, SdkInstance sdkInstance, InAppPayload payload, InAppViewConfig config) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.payload = payload;
        this.config = config;
    }

    /** The primary container (id 20000 + priority): full width, as high as its widgets. */
    public RelativeLayout createPrimaryContainer(InAppPayload.ViewConfig container) throws A7.ImageFetchException, A7.VideoFetchException {
        RelativeLayout layout = new RelativeLayout(context);
        // This is the same InAppUtils.getCampaignCode value that Helpers.toCampaignMeta uses as
        // viewId for non-image payloads, so the view and its meta share the code.
        layout.setId(InAppUtils.getCampaignCode(payload));
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A null style, or a style with no animation object, leaves container.animation as it was.
        JSONObject animation = container.style == null ? null : container.style.optJSONObject("animation");
        if (animation != null) {
            // Writes onto the container model, so callers read the animation from it after this
            // returns; an empty or unknown name becomes -1.
            container.animation = new D7.InAppAnimation(animationId(animation.optString("entry")), animationId(animation.optString("exit")));
        }
        LinearLayout widgets = new LinearLayout(context);
        widgets.setOrientation(LinearLayout.VERTICAL);
        // Widgets stack in payload order. A null view is skipped, while a thrown fetch exception
        // stops the loop and no layout is returned.
        for (Widget widget : container.widgets) {
            View view = createWidget(widget, layout);
            if (view != null) {
                widgets.addView(view);
            }
        }
        layout.addView(widgets);
        return layout;
    }

    private int animationId(String name) {
        // An empty name skips the lookup, and getIdentifier returns 0 when no anim of that name
        // exists in the app's package, so both cases end as -1; for example, "" gives 0 and then
        // -1.
        int id = name.isEmpty() ? 0 : context.getResources().getIdentifier(name, "anim", context.getPackageName());
        return id == 0 ? -1 : id;
    }

    /** The widget's view; null for a type this engine does not draw. */
    private View createWidget(Widget widget, RelativeLayout container) throws A7.ImageFetchException, A7.VideoFetchException {
        switch (widget.type) {
            case TEXT: {
                TextView text = new TextView(context);
                text.setText(widget.content);
                return text;
            }
            case BUTTON: {
                Button button = new Button(context);
                button.setText(widget.content);
                // Each click makes a new ActionHandler for the activity current at click time and
                // runs every widget action in order against the container.
                button.setOnClickListener(clicked -> {
                    ActionHandler handler = new ActionHandler(InAppManager.getCurrentActivity(), sdkInstance);
                    for (InAppAction action : widget.actions) {
                        handler.handleAction(container, action, payload);
                    }
                });
                return button;
            }
            case IMAGE: {
                // Only the exact ".gif" suffix counts, so "a.GIF" goes the bitmap route.
                boolean gif = widget.content.endsWith(".gif");
                // Throws before any download, so a GIF without Glide never triggers a fetch.
                if (gif && !InAppUtils.isGlideAvailable()) {
                    throw new UnsupportedOperationException("Glide library is needed to show a GIF");
                }
                File file = new InAppFileManager(context, sdkInstance).getMediaFromUrl(payload.campaignId, widget.content);
                // GIFs are not decoded here because showGif draws from the file itself.
                Bitmap bitmap = file == null || gif ? null : BitmapFactory.decodeFile(file.getPath());
                // Fails when no file came back, or when a non-GIF file cannot be decoded, since
                // decodeFile returns null for data it cannot read.
                if (file == null || !gif && bitmap == null) {
                    throw new A7.ImageFetchException("Image could not be fetched: " + widget.content);
                }
                ImageView image = new ImageView(context);
                if (gif) {
                    InAppUtils.showGif(sdkInstance, context, image, file, null, 0f);
                } else {
                    image.setImageBitmap(bitmap);
                }
                return image;
            }
            case VIDEO: {
                // Only a missing file throws here; a file that exists but cannot play is reported
                // later through the error listener.
                File file = new InAppFileManager(context, sdkInstance).getMediaFromUrl(payload.campaignId, widget.content);
                if (file == null) {
                    throw new A7.VideoFetchException("Video could not be fetched: " + widget.content);
                }
                ViewCreationMeta meta = new ViewCreationMeta(context, sdkInstance, payload);
                FrameLayout frame = new FrameLayout(context);
                VideoView video = new VideoView(context);
                video.setVideoPath(file.getPath());
                ImageButton controls = new ImageButton(context);
                // Starts with the pause icon because the prepared listener starts playback right
                // away.
                controls.setImageResource(android.R.drawable.ic_media_pause);
                controls.setOnClickListener(clicked -> {
                    if (video.isPlaying()) {
                        video.pause();
                    } else {
                        video.start();
                    }
                    // isPlaying is read after the toggle, so the icon shows what the next tap will
                    // do.
                    controls.setImageResource(video.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                });
                // the controls show while the video starts or is tapped, and slide out CONTROLS_SHOWN_MS later
                Runnable hide = new TaskRunner(controls, 18, new MediaControls(meta));
                video.setOnPreparedListener(player -> {
                    video.start();
                    controls.postDelayed(hide, CONTROLS_SHOWN_MS);
                });
                video.setOnClickListener(clicked -> {
                    controls.setVisibility(View.VISIBLE);
                    // Removing it first keeps only one hide queued. Without this, a tap 2000 ms
                    // after start would see the controls hidden 1000 ms later by the first post.
                    controls.removeCallbacks(hide);
                    controls.postDelayed(hide, CONTROLS_SHOWN_MS);
                });
                // a video that cannot be played is recorded (IMP_VDO_LOAD_FLR) and its campaign dismissed
                video.setOnErrorListener((player, what, extra) -> {
                    new TaskRunner(new VideoViewBuilder(meta), 19, container).run();
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own and skips its completion listener.
                    return true;
                });
                frame.addView(video);
                // Added after the video so the controls draw on top, pinned to the bottom-start
                // corner.
                frame.addView(controls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
                return frame;
            }
            default:
                // Other widget types give null, and createPrimaryContainer leaves them out.
                return null;
        }
    }
}
