package app.view;

/**
 * Marks the constructors of the registries that their element classes call.
 */
interface RegistryAccess {
}
