// Stands for WorkManager's Processor: scheduling.WorkProcessor under the name dispatch's TaskRunner uses.
package workimpl;

public final class WorkProcessor extends scheduling.WorkProcessor {
}
