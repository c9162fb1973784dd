package unnamed;

/**
 * Posted on the SDK event bus when a work order changed, so that open lists reload.
 */
public class WorkOrderRefreshEvent {
}
