/*
 * Maps listener results onto the screen controller: Dismissed calls update(false, false),
 * Completed calls update(false, true), and other events are ignored.
 */
package app.ads;

public final class ResultCallback implements ResultSource.ResultListener {

    public final ScreenController controller;

    public ResultCallback(ScreenController screenController) {
        this.controller = screenController;
    }

    @Override // app.ads.ResultSource.ResultListener
    public void onResult(Object value) {
        // A non-Event value makes this cast throw ClassCastException.
        Event event = (Event) value;
        if (event instanceof Reply.Dismissed) {
            this.controller.update(false, false);
        } else if (event instanceof Reply.Completed) {
            this.controller.update(false, true);
        }
    }
}
