package app.ads

/**
 * The survey service's answer: whether to show the close button, the surveys, and the page text.
 */
class ResponseData(val data: Data) {
  class Data(val closeButton: Boolean, val surveys: List<Survey>, val content: String)
}
