package app.ads

/**
 * Hands the response's page text to the chain's string callback.
 */
internal class StringCallTask(private val response: ResponseData, private val chain: ApiChainStep) :
  () -> Result<*> {
  override fun invoke(): Result<*> = chain.stringCallback.build(response.data.content)
}
