// Stand-in for TamableAnimal, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.animal.Animal;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    public boolean m_21824_() { return false; }
}
