// Stand-in for Jade's RegistryNameProvider; ForBlock is only a mixin target here.
package snownee.jade.addon.debug;

public class RegistryNameProvider {
    public static class ForBlock {
    }
}
