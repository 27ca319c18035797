package app.ads

/**
 * Runs every task in order and gives back the first error among their results, or Success.
 */
class TaskRunner {
  fun runAll(tasks: List<() -> Result<*>>): Result<*> {
    val results = tasks.map { it() }
    return results.firstOrNull { it is Result.Error } ?: Result.Success(Unit)
  }
}
