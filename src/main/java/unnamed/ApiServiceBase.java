package unnamed;

/**
 * Base of the services that the start registers in {@link ServiceManager}.
 */
public abstract class ApiServiceBase {
}
