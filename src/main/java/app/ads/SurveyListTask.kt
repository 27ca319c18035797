package app.ads

/**
 * Hands the response's surveys to the chain's list callback.
 */
internal class SurveyListTask(private val response: ResponseData, private val chain: ApiChainStep) :
  () -> Result<*> {
  override fun invoke(): Result<*> = chain.listCallback.build(response.data.surveys)
}
