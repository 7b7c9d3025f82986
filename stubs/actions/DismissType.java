// Stands for the banner library's dismiss type (DismissType.DISMISS: dismissed by the app).
package actions;

public enum DismissType {
    DISMISS,
    SWIPE
}
