/*
 * Client-side model for the hoy's aft cabin. The constructor allocates a fixed pool of box
 * renderers and defines the roof top in the first one; rendering draws every box in the pool, then
 * one block model placed on the cabin under its own GL transform.
 */
package mods.awger.hoy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

@SideOnly(value = Side.CLIENT)
public class ModelAftCabin extends ModelBase {
	public Level LogLevel = Level.INFO;
	
	public static final int NUM_BOXES = 32;
	public ModelRenderer[] Boxes;

	public ModelAftCabin() 
	{
		logger.fine(LogLevel, "ModelFloor()");
		Boxes = new ModelRenderer[NUM_BOXES];
		
		for (int i=0; i<NUM_BOXES; i++) {
			Boxes[i] = new ModelRenderer(this, 0, 0);
		}
		
		int blocksize = 16;
		int width = (blocksize * 3);
		int length = (blocksize * 12);
		int height = (blocksize * 3);
		int thickness = 2;
		int draft = blocksize/2;
		float right_edge = width/2;
		float left_edge = -right_edge;
		float stern_edge = length/2;
		float bow_edge = -stern_edge;
		
		// idx starts at -1 because addBox increments before writing, so the first box lands in
		// Boxes[0] and idx+1 is the number of boxes created.
		int idx = -1;
		int l=0, w=0;
		float x=0, y=0, z=0;
		// Top of roof
		x = (blocksize * 2) + (blocksize / 2);
		y = (6);
		z = -(blocksize/2);
		l = (blocksize*3); w = (blocksize); 
		idx = addBox(idx, x, y, z, l, thickness, w);
		
		// With one box defined this reports 31 extra, and only when LogLevel is FINER or lower.
		if (idx + 1 != NUM_BOXES)
			logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx + 1, (NUM_BOXES - idx - 1));
	   
	}
	private int addBox(int index, float x, float y, float z, int xSize, int ySize, int zSize) {
		index++;
		Boxes[index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		return index;
	}
	private int addMirrorZ(int index, float x, float y, float z, int xSize, int ySize, int zSize) {
		// First the boat-left side (bow left)
		index++;
		Boxes[index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		// Starboard side now
		z = (-1.0f * z) - zSize;
		index++;
		Boxes[index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		
		return index;
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		for(int i=0; i<NUM_BOXES; i++)
			Boxes[i].func_78785_a(scale);
		// render a block model on the cabin
		GL11.glPushMatrix();
			// The translate and two rotations sit inside the push/pop pair, so they do not reach
			// anything drawn after this model.
			GL11.glTranslatef(2f,  -(2f/16f), 0f);
			GL11.glRotatef(180.0F, 1.0f, 0.0f, 0.0f);
			GL11.glRotatef(90.0F, 0.0f, 1.0f, 0.0f);
			RenderBlocks rb = new RenderBlocks();
			rb.func_78600_a(Block.field_72074_bW, 0, entity.func_70013_c(scale));
		GL11.glPopMatrix();
	}	
	
}
