package app.ads

/**
 * One step of the survey SDK: convert turns an input of type I into a Result; build runs the step
 * on an input, execute runs another step that takes no input.
 */
abstract class Step<I, O> {

  abstract fun convert(o: I?): Result<*>

  @Suppress("UNCHECKED_CAST")
  fun build(o: I?): Result<O> = convert(o) as Result<O>

  fun <T> execute(step: Step<*, T>): Result<T> = step.build(null)
}
