// Stand-in for the host: Minecraft 1.5.2's WorldServer. It plays the entity tracker too: a joined
// client world sees its blocks, gets a copy of each registered mod entity spawned here (with its spawn data) and
// follows each mount change.
package net.minecraft.world;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;

public class WorldServer extends World {
    /** Host: the client world joined to this one, if any. */
    public WorldClient client;

    public WorldServer() {
        super(false);
    }

    /** Host: joins a client world, which sees this world's blocks. */
    public void join(WorldClient client) {
        this.client = client;
        ((World) client).blocks = blocks;
    }

    public boolean func_72838_d(Entity entity) {
        super.func_72838_d(entity);
        if (client != null && EntityRegistry.isRegistered(entity.getClass()))
            client.func_72838_d(copyForClient(entity));
        return true;
    }

    /** The client's copy: a new entity of the same class, with the same id, place and spawn data. */
    private Entity copyForClient(Entity entity) {
        Entity copy;
        try {
            copy = entity.getClass().getConstructor(World.class).newInstance(client);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        copy.field_70157_k = entity.field_70157_k;
        copy.func_70012_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
        if (entity instanceof IEntityAdditionalSpawnData) {
            ByteArrayDataOutput data = ByteStreams.newDataOutput();
            ((IEntityAdditionalSpawnData) entity).writeSpawnData(data);
            ((IEntityAdditionalSpawnData) copy).readSpawnData(ByteStreams.newDataInput(data.toByteArray()));
        }
        return copy;
    }

    public void mountChanged(Entity rider) {
        if (client == null)
            return;
        Entity copy = client.func_73045_a(rider.field_70157_k);
        Entity mount = rider.field_70154_o == null ? null : client.func_73045_a(rider.field_70154_o.field_70157_k);
        if (copy != null && copy.field_70154_o != mount)
            copy.func_70078_a(mount);
    }
}
