/*
 * Turns a boolean flag into a result. True starts the controller's provider and passes its result
 * on, false succeeds without doing anything, and null fails with WrongOrNullParameters.
 */
package app.ads;

import kotlin.Unit;

public final class BooleanHandler extends Step<Boolean, Unit> {
    public final PollController controller;

    public BooleanHandler(PollController pollController) {
        this.controller = pollController;
    }

    @Override // app.ads.Step
    public Result<Unit> convert(Boolean bool) {
        Result start;
        if (bool != null) {
            if (bool.booleanValue()) {
                start = this.controller.provider.start();
            } else {
                start = new Result.Success<>(Unit.INSTANCE);
            }
            // A null result from start() is reported as wrong parameters as well.
            if (start != null) {
                return start;
            }
        }
        return Result.Error.WrongOrNullParameters.INSTANCE;
    }
}
