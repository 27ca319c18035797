/*
 * Passes an ad request through a request step, a close-button step and two callback tasks, and
 * returns the response data only if every stage succeeds. Each stage's Result is checked before
 * the next stage runs, and the first error is returned unchanged.
 */
package app.ads

internal class ApiChainStep(
  private val requestHandler: Step<AdRequest, ResponseData>,
  val listCallback: Step<List<Survey>, Unit>,
  val stringCallback: Step<String, Unit>,
  private val boolCallback: Step<Boolean, Unit>,
  private val executor: Executor
) : ResultHandler<Any?, Any?>(SdkContext.instance) {

  override fun handle(o: Any?): Result<*> {
    return (o as AdRequest?)?.let {
      val response = requestHandler.build(it)
      if (response is Result.Success) {
        val responseData = response.value
        // The close-button flag is handled before the tasks run, and an error here skips them.
        var result: Result<*> = boolCallback.build(responseData.data.closeButton)
        if (result !is Result.Error) {
          // run both callback tasks for this response
          result = executor.runner.runAll(
            listOf(
              SurveyListTask(responseData, this),
              StringCallTask(responseData, this)
            )
          )
          if (result is Result.Success) {
            return Result.Success(responseData)
          }
        }
        result as Result.Error
      } else {
        response as Result.Error
      }
    } ?: Result.Error.NullRequest
  }
}
