/*
 * Checks what the data run writes and what the mod's registered content points to. The first two
 * tests run Host.runData into a JUnit temp directory and read the JSON back: recipes, tags, block
 * loot tables and the ancient scroll loot modifiers. The modifiers are then applied to every chest
 * table in CHESTS to show each one adds to its own chest only. The last two tests start the Host
 * and follow registry objects to classpath resources: the white oak sapling's tree feature JSON,
 * and the music disc's sounds.json entry and its Ogg file.
 */
package it.quanetec.maleficium.datagen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.item.ModItems;
import it.quanetec.maleficium.sound.ModSounds;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

class DataGenerationTest {
    /**
     * Maps each modifier name suffix to the chest loot table it targets. The eight entries match
     * the eight global modifiers asserted below, and each value is a path in the minecraft
     * namespace once wrapped in a ResourceLocation.
     */
    private static final Map<String, String> CHESTS = Map.of("desert_temple", "chests/desert_pyramid",
            "jungle_temple", "chests/jungle_temple", "ancient_city", "chests/ancient_city", "dungeon", "chests/simple_dungeon",
            "stronghold_corridor", "chests/stronghold_corridor", "stronghold_library", "chests/stronghold_library",
            "buried_treasure", "chests/buried_treasure", "end_city", "chests/end_city_treasure");

    /**
     * JUnit injects a fresh temporary directory for each test, so one test's data run never sees
     * another's output.
     */
    @TempDir
    Path out;

    private JsonObject json(String file) throws IOException {
        // The file name is given without "data/" or ".json", for example
        // "maleficium/recipes/coffin". A missing file throws an IOException instead of failing an
        // assertion.
        return JsonParser.parseString(Files.readString(out.resolve("data/" + file + ".json"))).getAsJsonObject();
    }

    private List<String> tag(String file) throws IOException {
        List<String> values = new ArrayList<>();
        // Values are collected in file order, because the callers compare whole lists, order
        // included.
        json("minecraft/tags/" + file).getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
        return values;
    }

    private static byte[] resource(String path) throws IOException {
        try (InputStream in = DataGenerationTest.class.getResourceAsStream(path)) {
            // A missing classpath resource fails with its path as the message instead of an NPE on
            // read; try-with-resources closes the stream either way.
            assertNotNull(in, path);
            return in.readAllBytes();
        }
    }

    private static JsonObject resourceJson(String path) throws IOException {
        return JsonParser.parseString(new String(resource(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    void dataRunWritesRecipesTagsLootTablesAndLootModifiers() throws IOException {
        Host.runData(out);
        for (String recipe : List.of("mortar_and_pestle", "iron_dagger", "mora_miserium", "white_oak_stake", "coffin"))
            assertEquals("maleficium:" + recipe, json("maleficium/recipes/" + recipe).getAsJsonObject("result").get("item").getAsString());
        JsonObject planks = json("maleficium/recipes/white_oak_planks");
        assertEquals(4, planks.getAsJsonObject("result").get("count").getAsInt());
        assertEquals("maleficium:white_oak_log", planks.getAsJsonArray("ingredients").get(0).getAsJsonObject().get("item").getAsString());
        // The sunflower recipe sits in the minecraft namespace. Only substrings are checked, so
        // the recipe's JSON layout can change freely.
        String sunflower = json("minecraft/recipes/crushed_sunflower").toString();
        assertTrue(sunflower.contains("minecraft:sunflower") && sunflower.contains("maleficium:mortar_and_pestle"), sunflower);

        List<String> logs = List.of("maleficium:white_oak_log", "maleficium:white_oak_wood",
                "maleficium:stripped_white_oak_log", "maleficium:stripped_white_oak_wood");
        assertEquals(logs, tag("blocks/logs_that_burn"));
        assertEquals(logs, tag("items/logs_that_burn"));
        assertEquals(List.of("maleficium:white_oak_planks"), tag("blocks/planks"));
        assertEquals(List.of("maleficium:white_oak_planks"), tag("items/planks"));
        assertEquals(List.of("maleficium:coffin"), tag("blocks/beds"));
        assertEquals(List.of("maleficium:coffin"), tag("blocks/mineable/axe"));
        assertEquals(List.of("maleficium:a_thousand_years_disc"), tag("items/music_discs"));

        // Every entry in ModBlocks.BLOCKS must have a loot table named by its id path, so a newly
        // registered block without one fails here.
        ModBlocks.BLOCKS.getEntries().forEach(block -> assertTrue(
                Files.exists(out.resolve("data/maleficium/loot_tables/blocks/" + block.getId().m_135815_() + ".json")), block.getId().toString()));
        JsonObject coffin = json("maleficium/loot_tables/blocks/coffin").getAsJsonArray("pools").get(0).getAsJsonObject()
                .getAsJsonArray("entries").get(0).getAsJsonObject();
        // The coffin's single entry has a second condition that limits the drop to the head part,
        // so the two-part block drops one item.
        assertEquals("{\"part\":\"head\"}", coffin.getAsJsonArray("conditions").get(1).getAsJsonObject().get("properties").toString());
        String leaves = json("maleficium/loot_tables/blocks/white_oak_leaves").toString();
        assertTrue(leaves.contains("\"name\":\"maleficium:white_oak_sapling\"") && leaves.contains("minecraft:shears"), leaves);

        List<String> global = new ArrayList<>();
        json("forge/loot_modifiers/global_loot_modifiers").getAsJsonArray("entries").forEach(e -> global.add(e.getAsString()));
        // The size check and the per-chest loop together require the list to be exactly the eight
        // CHESTS modifiers, with no extras.
        assertEquals(8, global.size());
        for (String name : CHESTS.keySet()) assertTrue(global.contains("maleficium:ancient_scroll_from_" + name + "_chests"), name);
    }

    @Test
    void eachAncientScrollModifierAddsOneScrollToItsOwnChestOnly() throws IOException {
        Host.runData(out);
        for (String name : CHESTS.keySet()) {
            // Each modifier is decoded from the generated JSON through DIRECT_CODEC, so this
            // checks the serialised form and not the Java objects.
            IGlobalLootModifier modifier = IGlobalLootModifier.DIRECT_CODEC.fromJson(json("maleficium/loot_modifiers/ancient_scroll_from_" + name + "_chests"));
            for (String table : CHESTS.values()) {
                ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
                loot.add(new ItemStack(Items.f_42398_, 3));
                // The loot starts with a stack of 3 of Items.f_42398_. For example, desert_temple
                // on chests/desert_pyramid must give two stacks, that original first and one
                // scroll after it, while on chests/jungle_temple the list stays at one.
                loot = modifier.apply(loot, new LootContext(new ResourceLocation(table)));
                boolean own = table.equals(CHESTS.get(name));
                assertEquals(own ? 2 : 1, loot.size(), name + " on " + table);
                assertEquals(Items.f_42398_, loot.get(0).m_41720_());
                if (own) {
                    assertSame(ModItems.ANCIENT_SCROLL.get(), loot.get(1).m_41720_());
                    assertEquals(1, loot.get(1).m_41613_());
                }
            }
            // Tables of another kind, or of the same path in another namespace, get nothing.
            for (ResourceLocation other : List.of(new ResourceLocation("chests/village/village_armorer"),
                    new ResourceLocation("maleficium", CHESTS.get(name)), new ResourceLocation("maleficium", "blocks/coffin")))
                assertTrue(modifier.apply(new ObjectArrayList<>(), new LootContext(other)).isEmpty(), name + " on " + other);
        }
    }

    @Test
    void saplingGrowerNamesTheWhiteOakFeatureOfWhiteOakLogsAndLeaves() throws Exception {
        Host.start();
        // The grower is found as the first declared field of type AbstractTreeGrower, so the test
        // does not depend on the field's name.
        Field field = Arrays.stream(SaplingBlock.class.getDeclaredFields())
                .filter(f -> f.getType() == AbstractTreeGrower.class).findFirst().orElseThrow();
        field.setAccessible(true);
        Method feature = AbstractTreeGrower.class.getDeclaredMethod("m_213888_", RandomSource.class, boolean.class);
        feature.setAccessible(true);
        Object grower = field.get(ModBlocks.WHITE_OAK_SAPLING.get());
        // A null RandomSource is passed, and the call with true must return the same key as with
        // false.
        ResourceKey<?> key = (ResourceKey<?>) feature.invoke(grower, null, false);
        assertSame(key, feature.invoke(grower, null, true));
        // The string prefix shows the key belongs to the configured_feature registry.
        assertTrue(key.toString().startsWith("ResourceKey[minecraft:worldgen/configured_feature "), key.toString());
        ResourceLocation id = key.m_135782_();

        // The feature JSON is read from the classpath, not from a data run, so it must ship with
        // the mod's resources.
        JsonObject tree = resourceJson("/data/" + id.m_135827_() + "/worldgen/configured_feature/" + id.m_135815_() + ".json");
        assertEquals("minecraft:tree", tree.get("type").getAsString());
        JsonObject config = tree.getAsJsonObject("config");
        JsonElement trunk = config.getAsJsonObject("trunk_provider").getAsJsonObject("state").get("Name");
        JsonElement foliage = config.getAsJsonObject("foliage_provider").getAsJsonObject("state").get("Name");
        // The trunk and foliage block names must resolve through ForgeRegistries to the very same
        // white oak log and leaves objects.
        assertSame(ModBlocks.WHITE_OAK_LOG.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(trunk.getAsString())));
        assertSame(ModBlocks.WHITE_OAK_LEAVES.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(foliage.getAsString())));
    }

    @Test
    void discCarriesItsRegisteredSoundWhichSoundsJsonDeclares() throws IOException {
        Host.start();
        // The cast requires the disc item to be a RecordItem. Its sound must be the instance
        // registered in ModSounds, not an equal copy.
        SoundEvent sound = ((RecordItem) ModItems.A_THOUSAND_YEARS_DISC.get()).m_43051_();
        assertSame(ModSounds.A_THOUSAND_YEARS.get(), sound);
        ResourceLocation id = sound.m_11660_();
        assertEquals(id, ForgeRegistries.SOUND_EVENTS.getKey(sound));

        // The sounds.json entry is keyed by the event id's path. Its first sound's name is itself
        // a ResourceLocation that points to assets/<namespace>/sounds/<path>.ogg.
        JsonObject event = resourceJson("/assets/" + id.m_135827_() + "/sounds.json").getAsJsonObject(id.m_135815_());
        assertNotNull(event, id.toString());
        ResourceLocation file = new ResourceLocation(event.getAsJsonArray("sounds").get(0).getAsJsonObject().get("name").getAsString());
        byte[] ogg = resource("/assets/" + file.m_135827_() + "/sounds/" + file.m_135815_() + ".ogg");
        // Every Ogg file begins with the capture pattern "OggS", so this proves the resource is a
        // real Ogg stream.
        assertEquals("OggS", new String(ogg, 0, 4, StandardCharsets.US_ASCII));
    }
}
