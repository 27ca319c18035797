package app.ads

/**
 * What ApiChainStep runs its callback tasks with.
 */
class Executor(val runner: TaskRunner)
