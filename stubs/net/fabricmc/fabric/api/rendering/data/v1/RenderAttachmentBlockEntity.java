// Stand-in for Fabric API's RenderAttachmentBlockEntity (a stand-in written from the mod's calls, not Fabric's code).
package net.fabricmc.fabric.api.rendering.data.v1;

public interface RenderAttachmentBlockEntity {
    Object getRenderAttachmentData();
}
