package inappbridge;

/**
 * Marks that the in-app module is in the app.
 */
public class InAppHandlerImpl {
}
