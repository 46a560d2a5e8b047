// Stand-in for org.mule.extensions:mule-extensions-api (served in no version): the one type Mule 3.9's Spring start-up names.
package org.mule.extension;

public interface ExtensionManager {

	java.util.List<?> discoverExtensions(ClassLoader classLoader);
}
