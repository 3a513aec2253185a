/*
 * Sets up the mod's shared content. Static fields build the empty and filled jar items, the hive
 * block with its block item, block-entity type and menu type, the nine bee entity types, their
 * spawn eggs and a creative tab. onInitialize then puts these objects into the game registries,
 * gives every bee type its attributes, adds natural spawns and placement rules for eight of them,
 * and logs a line. Java runs the static initializers in textual order before onInitialize, so each
 * field may only use fields declared above it. The entity types are already registered by then,
 * because their register calls sit inside the initializers. ResourcebeesClient reads the menu and
 * entity type fields to attach the screen and renderers.
 */
package com.cyrotec.resourcebees;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1429;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1972;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3917;
import net.minecraft.class_4466;
import net.minecraft.class_4970;
import net.minecraft.class_6908;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Resourcebees implements ModInitializer {
	/**
	 * Namespace for every id built from it and the name of the logger below. Changing it changes
	 * all registry ids and the tab's translation key, which is itemGroup. plus this plus
	 * .main_tab. BEE_RELEASE_ID writes the namespace out literally instead of using this constant,
	 * so it would not follow a rename.
	 */
	public static final String MOD_ID = "resourcebees";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * The same id names the sound here and registers it in onInitialize, so both must stay equal.
	 */
	public static final class_2960 BEE_RELEASE_ID = class_2960.method_60654("resourcebees:bee_release");
	public static final class_3414 BEE_RELEASE_SOUND = class_3414.method_47908(BEE_RELEASE_ID);

	/**
	 * Plain item with no subclass of its own. Every filled jar below passes 1 to the same settings
	 * method where this one passes 16. It also serves as the tab icon and the first tab entry.
	 */
	public static final class_1792 EMPTY_BEE_JAR = new class_1792(new class_1792.class_1793().method_7889(16));
	/**
	 * Each filled jar is its own item subclass, one per bee kind. These stay unregistered objects
	 * until onInitialize stores them under <kind>_bee_jar_1 ids.
	 */
	public static final class_1792 IRON_BEE_JAR_1 = new IronBeeJarItem(new class_1792.class_1793().method_7889(1));
	public static final class_1792 GOLDEN_BEE_JAR_1 = new GoldenBeeJarItem(new class_1792.class_1793().method_7889(1));
	public static final class_1792 COAL_BEE_JAR_1 = new CoalBeeJarItem(new class_1792.class_1793().method_7889(1));
	public static final class_1792 REDSTONE_BEE_JAR_1 = new RedstoneBeeJarItem(new class_1792.class_1793().method_7889(1));
	public static final class_1792 DIAMOND_BEE_JAR_1 = new DiamondBeeJarItem(new class_1792.class_1793().method_7889(1));
	public static final class_1792 EMERALD_BEE_JAR_1 = new EmeraldBeeJarItem(new class_1792.class_1793().method_7889(1));
	public static final class_1792 COPPER_BEE_JAR_1 = new CopperBeeJarItem(new class_1792.class_1793().method_7889(1));
	public static final class_1792 LAPIS_BEE_JAR_1 = new LapisBeeJarItem(new class_1792.class_1793().method_7889(1));
	public static final class_1792 NETHERITE_BEE_JAR_1 = new NetheriteBeeJarItem(new class_1792.class_1793().method_7889(1));

	// Блок улья
	public static final class_2248 RESOURCE_HIVE = new ResourceHiveBlock(class_4970.class_2251.method_9637()
			.method_9632(2.5f).method_9626(class_2498.field_11547));

	/**
	 * Block item wrapping RESOURCE_HIVE, so RESOURCE_HIVE must stay declared above it or this
	 * would receive null. It is registered under the same resource_hive path as the block, but
	 * into the item registry rather than the block one.
	 */
	public static final class_1792 RESOURCE_HIVE_ITEM = new class_1747(RESOURCE_HIVE, new class_1792.class_1793());

	/**
	 * Block-entity type whose factory is ResourceHiveBlockEntity::new and whose builder lists
	 * RESOURCE_HIVE as its single block. It therefore also depends on RESOURCE_HIVE being
	 * initialized first.
	 */
	public static final class_2591<ResourceHiveBlockEntity> RESOURCE_HIVE_BE =
			class_2591.class_2592.method_20528(ResourceHiveBlockEntity::new, RESOURCE_HIVE).method_11034(null);

	/**
	 * Menu type whose factory builds a ResourceHiveMenu from the sync id and the player inventory.
	 * ResourcebeesClient maps this same field to ResourceHiveScreen, so the screen only opens for
	 * menus of this type.
	 */
	public static final class_3917<ResourceHiveMenu> RESOURCE_HIVE_MENU = new class_3917<>(
			(syncId, inventory) -> new ResourceHiveMenu(syncId, inventory), class_7701.field_40183
	);


	/**
	 * Entity types are registered right here during static initialization, because method_10230
	 * returns the object it registers and that result becomes the field. The string passed to
	 * method_5905 repeats the registry id, so the two must change together. The hitbox and
	 * tracking values are the same for all nine bees.
	 */
	public static final class_1299<IronBeeEntity> IRON_BEE = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60654(MOD_ID + ":iron_bee"),
			class_1299.class_1300.method_5903(IronBeeEntity::new, class_1311.field_6294)
					.method_17687(0.7f, 0.6f) // Размер хитбокса (пчеловидный)
					.method_27299(8) // Трекинг на клиенте
					.method_5905(MOD_ID + ":iron_bee")
	);

	public static final class_1299<GoldenBeeEntity> GOLDEN_BEE = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60654(MOD_ID + ":golden_bee"),
			class_1299.class_1300.method_5903(GoldenBeeEntity::new, class_1311.field_6294)
					.method_17687(0.7f, 0.6f)
					.method_27299(8)
					.method_5905(MOD_ID + ":golden_bee")
	);

	public static final class_1299<CoalBeeEntity> COAL_BEE = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60654(MOD_ID + ":coal_bee"),
			class_1299.class_1300.method_5903(CoalBeeEntity::new, class_1311.field_6294)
					.method_17687(0.7f, 0.6f)
					.method_27299(8)
					.method_5905(MOD_ID + ":coal_bee")
	);

	public static final class_1299<RedstoneBeeEntity> REDSTONE_BEE = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60654(MOD_ID + ":redstone_bee"),
			class_1299.class_1300.method_5903(RedstoneBeeEntity::new, class_1311.field_6294)
					.method_17687(0.7f, 0.6f)
					.method_27299(8)
					.method_5905(MOD_ID + ":redstone_bee")
	);

	public static final class_1299<DiamondBeeEntity> DIAMOND_BEE = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60654(MOD_ID + ":diamond_bee"),
			class_1299.class_1300.method_5903(DiamondBeeEntity::new, class_1311.field_6294)
					.method_17687(0.7f, 0.6f)
					.method_27299(8)
					.method_5905(MOD_ID + ":diamond_bee")
	);

	public static final class_1299<EmeraldBeeEntity> EMERALD_BEE = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60654(MOD_ID + ":emerald_bee"),
			class_1299.class_1300.method_5903(EmeraldBeeEntity::new, class_1311.field_6294)
					.method_17687(0.7f, 0.6f)
					.method_27299(8)
					.method_5905(MOD_ID + ":emerald_bee")
	);

	public static final class_1299<CopperBeeEntity> COPPER_BEE = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60654(MOD_ID + ":copper_bee"),
			class_1299.class_1300.method_5903(CopperBeeEntity::new, class_1311.field_6294)
					.method_17687(0.7f, 0.6f)
					.method_27299(8)
					.method_5905(MOD_ID + ":copper_bee")
	);

	public static final class_1299<LapisBeeEntity> LAPIS_BEE = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60654(MOD_ID + ":lapis_bee"),
			class_1299.class_1300.method_5903(LapisBeeEntity::new, class_1311.field_6294)
					.method_17687(0.7f, 0.6f)
					.method_27299(8)
					.method_5905(MOD_ID + ":lapis_bee")
	);

	/**
	 * Netherite is registered and gets attributes, a jar, a spawn egg, a tab entry and a client
	 * renderer like the rest. onInitialize adds no biome spawn and no placement rule for it.
	 */
	public static final class_1299<NetheriteBeeEntity> NETHERITE_BEE = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60654(MOD_ID + ":netherite_bee"),
			class_1299.class_1300.method_5903(NetheriteBeeEntity::new, class_1311.field_6294)
					.method_17687(0.7f, 0.6f)
					.method_27299(8)
					.method_5905(MOD_ID + ":netherite_bee")
	);

	/**
	 * Each egg refers to an entity type field declared above, which is already registered when the
	 * egg is built. The two hex ints are the egg's two colours, and every egg uses white 0xFFFFFF
	 * as the second.
	 */
	public static final class_1792 IRON_BEE_SPAWN_EGG = new class_1826(
			IRON_BEE, 0xAAAAAA, 0xFFFFFF,
			new class_1792.class_1793()
	);

	public static final class_1792 GOLDEN_BEE_SPAWN_EGG = new class_1826(
			GOLDEN_BEE, 0xFFD700, 0xFFFFFF,
			new class_1792.class_1793()
	);

	public static final class_1792 COAL_BEE_SPAWN_EGG = new class_1826(
			COAL_BEE, 0x333333, 0xFFFFFF,
			new class_1792.class_1793()
	);

	public static final class_1792 REDSTONE_BEE_SPAWN_EGG = new class_1826(
			REDSTONE_BEE, 0xFF0000, 0xFFFFFF,
			new class_1792.class_1793()
	);

	public static final class_1792 DIAMOND_BEE_SPAWN_EGG = new class_1826(
			DIAMOND_BEE, 0x00FFFF, 0xFFFFFF,
			new class_1792.class_1793()
	);

	public static final class_1792 EMERALD_BEE_SPAWN_EGG = new class_1826(
			EMERALD_BEE, 0x00FF00, 0xFFFFFF,
			new class_1792.class_1793()
	);

	public static final class_1792 COPPER_BEE_SPAWN_EGG = new class_1826(
			COPPER_BEE, 0xE77C56, 0xFFFFFF,
			new class_1792.class_1793()
	);

	public static final class_1792 LAPIS_BEE_SPAWN_EGG = new class_1826(
			LAPIS_BEE, 0x224BAF, 0xFFFFFF,
			new class_1792.class_1793()
	);

	public static final class_1792 NETHERITE_BEE_SPAWN_EGG = new class_1826(
			NETHERITE_BEE, 0x443A3B, 0xFFFFFF,
			new class_1792.class_1793()
	);


	/**
	 * Built at class load, after every item it lists, but only registered in onInitialize under
	 * resourcebees:main_tab. The icon is supplied through a lambda, so a new EMPTY_BEE_JAR stack
	 * is made each time the icon is asked for.
	 */
	public static final class_1761 BEE_TAB = FabricItemGroup.builder()
			// Устанавливаем иконку вкладки - предмет, который будет отображаться
			.method_47320(() ->
					new class_1799(EMPTY_BEE_JAR)
			)

			.method_47321(
					class_2561.method_43471("itemGroup." + Resourcebees.MOD_ID + ".main_tab")
			)

			.method_47317((parameters, output) -> {
				// Добавляем сюда ВСЕ предметы, которые должны быть на этой конкретной вкладке
				output.method_45421(EMPTY_BEE_JAR);
				// Entries appear in the order they are added: the empty jar, the hive, and then
				// each bee kind's filled jar followed by its spawn egg.
				output.method_45421(RESOURCE_HIVE_ITEM);
				output.method_45421(IRON_BEE_JAR_1);
				output.method_45421(IRON_BEE_SPAWN_EGG);
				output.method_45421(GOLDEN_BEE_JAR_1);
				output.method_45421(GOLDEN_BEE_SPAWN_EGG);
				output.method_45421(COAL_BEE_JAR_1);
				output.method_45421(COAL_BEE_SPAWN_EGG);
				output.method_45421(REDSTONE_BEE_JAR_1);
				output.method_45421(REDSTONE_BEE_SPAWN_EGG);
				output.method_45421(DIAMOND_BEE_JAR_1);
				output.method_45421(DIAMOND_BEE_SPAWN_EGG);
				output.method_45421(EMERALD_BEE_JAR_1);
				output.method_45421(EMERALD_BEE_SPAWN_EGG);
				output.method_45421(COPPER_BEE_JAR_1);
				output.method_45421(COPPER_BEE_SPAWN_EGG);
				output.method_45421(LAPIS_BEE_JAR_1);
				output.method_45421(LAPIS_BEE_SPAWN_EGG);
				output.method_45421(NETHERITE_BEE_JAR_1);
				output.method_45421(NETHERITE_BEE_SPAWN_EGG);

			})
			// Завершаем создание конфигурации вкладки
			.method_47324();

	/**
	 * Registers everything built above in this order: jars, hive block, hive item, block-entity
	 * type, menu type, spawn eggs, the sound, attributes, the tab, biome spawns and placement
	 * rules. Each id is MOD_ID plus a path, except the sound, which reuses BEE_RELEASE_ID.
	 */
	@Override
	public void onInitialize() {
		// Регистрация предметов

		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":empty_bee_jar"), EMPTY_BEE_JAR);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":iron_bee_jar_1"), IRON_BEE_JAR_1);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":golden_bee_jar_1"), GOLDEN_BEE_JAR_1);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":coal_bee_jar_1"), COAL_BEE_JAR_1);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":redstone_bee_jar_1"), REDSTONE_BEE_JAR_1);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":diamond_bee_jar_1"), DIAMOND_BEE_JAR_1);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":emerald_bee_jar_1"), EMERALD_BEE_JAR_1);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":copper_bee_jar_1"), COPPER_BEE_JAR_1);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":lapis_bee_jar_1"), LAPIS_BEE_JAR_1);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":netherite_bee_jar_1"), NETHERITE_BEE_JAR_1);

		// The block goes into its registry before the item and block-entity type that were built
		// from it. All three share the path resource_hive, each in its own registry.
		class_2378.method_10230(class_7923.field_41175, class_2960.method_60654(MOD_ID + ":resource_hive"), RESOURCE_HIVE);

		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":resource_hive"), RESOURCE_HIVE_ITEM);

		class_2378.method_10230(class_7923.field_41181,
				class_2960.method_60654(MOD_ID + ":resource_hive"),
				RESOURCE_HIVE_BE);

		// The menu uses its own path, resource_hive_menu, instead of the hive's path.
		class_2378.method_10230(class_7923.field_41187, class_2960.method_60654(MOD_ID + ":resource_hive_menu"), RESOURCE_HIVE_MENU);


		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":iron_bee_spawn_egg"), IRON_BEE_SPAWN_EGG);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":golden_bee_spawn_egg"), GOLDEN_BEE_SPAWN_EGG);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":coal_bee_spawn_egg"), COAL_BEE_SPAWN_EGG);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":redstone_bee_spawn_egg"), REDSTONE_BEE_SPAWN_EGG);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":diamond_bee_spawn_egg"), DIAMOND_BEE_SPAWN_EGG);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":emerald_bee_spawn_egg"), EMERALD_BEE_SPAWN_EGG);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":copper_bee_spawn_egg"), COPPER_BEE_SPAWN_EGG);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":lapis_bee_spawn_egg"), LAPIS_BEE_SPAWN_EGG);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(MOD_ID + ":netherite_bee_spawn_egg"), NETHERITE_BEE_SPAWN_EGG);

		// Registration uses BEE_RELEASE_ID, the same id the sound event was created with above.
		class_2378.method_10230(class_7923.field_41172, BEE_RELEASE_ID, BEE_RELEASE_SOUND);

		// Регистрация атрибутов сущностей для Fabric
		FabricDefaultAttributeRegistry.register(IRON_BEE, class_4466.method_26880());
		// All nine bee types get the same attribute set from class_4466.method_26880(), so none is
		// given different base attributes here.
		FabricDefaultAttributeRegistry.register(GOLDEN_BEE, class_4466.method_26880());
		FabricDefaultAttributeRegistry.register(COAL_BEE, class_4466.method_26880());
		FabricDefaultAttributeRegistry.register(REDSTONE_BEE, class_4466.method_26880());
		FabricDefaultAttributeRegistry.register(DIAMOND_BEE, class_4466.method_26880());
		FabricDefaultAttributeRegistry.register(EMERALD_BEE, class_4466.method_26880());
		FabricDefaultAttributeRegistry.register(COPPER_BEE, class_4466.method_26880());
		FabricDefaultAttributeRegistry.register(LAPIS_BEE, class_4466.method_26880());
		// Netherite gets attributes like the other eight, even though it has no natural spawn
		// entry below.
		FabricDefaultAttributeRegistry.register(NETHERITE_BEE, class_4466.method_26880());

		// The tab object was fully configured at class load. This call only stores it under the
		// main_tab id that matches the translation key used for its title.
		class_2378.method_10230(
				class_7923.field_44687,
				class_2960.method_60654(MOD_ID + ":main_tab"),
				BEE_TAB // Наш объект ItemGroup
		);

		//спавн пчел
		BiomeModifications.addSpawn(
				BiomeSelectors
						.tag(class_6908.field_36517)
						.or(BiomeSelectors.tag(class_6908.field_36515)),
				class_1311.field_6294,
				COAL_BEE,
				15, // weight
				1, 2 // min and max group size
		);

		// Coal's selector above and this one both include the field_36517 tag, so the two compete
		// in those biomes. Counting just these two entries, coal would be picked 15 times in 27
		// and iron 12 times in 27.
		BiomeModifications.addSpawn(
				BiomeSelectors
						.tag(class_6908.field_36517)
						.or(BiomeSelectors.tag(class_6908.field_37392))
						.or(BiomeSelectors.tag(class_6908.field_36512)),
				class_1311.field_6294,
				IRON_BEE,
				12, // weight
				1, 2 // min and max group size
		);

		// Mixes a biome tag with one biome picked by key, joined with or. The bee can spawn in a
		// biome that matches either one.
		BiomeModifications.addSpawn(
				BiomeSelectors
						.tag(class_6908.field_36510)
						.or(BiomeSelectors.includeByKey(class_1972.field_9412)),
				class_1311.field_6294,
				COPPER_BEE,
				12, // weight
				1, 2 // min and max group size
		);

		// Group size 1 to 1 means each spawn places exactly one bee. This entry and every entry
		// below use that size, while coal, iron and copper allow groups of up to two.
		BiomeModifications.addSpawn(
				BiomeSelectors
						.tag(class_6908.field_36513)
						.or(BiomeSelectors.tag(class_6908.field_37392)),
				class_1311.field_6294,
				GOLDEN_BEE,
				8, // weight
				1, 1 // min and max group size
		);

		// Redstone names three biomes by key instead of using a tag, so only those exact biomes
		// match.
		BiomeModifications.addSpawn(
				BiomeSelectors
						.includeByKey(class_1972.field_9471,
								class_1972.field_38748,
								class_1972.field_9475),
				class_1311.field_6294,
				REDSTONE_BEE,
				8, // weight
				1, 1 // min and max group size
		);

		// Weight 6 places lapis between redstone and golden at 8 and emerald at 4, again in three
		// biomes chosen by key.
		BiomeModifications.addSpawn(
					BiomeSelectors
								.includeByKey(class_1972.field_9424,
											  class_1972.field_35117,
											  class_1972.field_9453),
						class_1311.field_6294,
						LAPIS_BEE,
						6, // weight
						1, 1
		);

		// Uses only the field_36512 tag, which iron's selector also includes. In those biomes
		// iron's 12 against emerald's 4 makes iron three times as likely by weight.
		BiomeModifications.addSpawn(
					BiomeSelectors
								.tag(class_6908.field_36512),
					class_1311.field_6294,
						EMERALD_BEE,
						4,
						1, 1 // min and max group size
		);

		// Diamond has the lowest weight of all, 2, across four biomes chosen by key. Wherever coal
		// could also spawn, diamond is picked 2 times for every 15 coal picks.
		BiomeModifications.addSpawn(
				BiomeSelectors
						.includeByKey(class_1972.field_9462,
								class_1972.field_9417,
								class_1972.field_35118,
								class_1972.field_9440),
				class_1311.field_6294,
				DIAMOND_BEE,
				2,
				1, 1 // min and max group size
		);

		// Each naturally spawning bee gets an identical placement rule: the same location kind,
		// the same heightmap type and the class_1429::method_20663 predicate as the position
		// check. Netherite has no rule because it has no spawn entry.
		class_1317.method_20637(
				COAL_BEE,

				class_9169.field_48745,
				class_2902.class_2903.field_13203,
				class_1429::method_20663
		);

		class_1317.method_20637(
				IRON_BEE,

				class_9169.field_48745,
				class_2902.class_2903.field_13203,
				class_1429::method_20663
		);

		class_1317.method_20637(
				COPPER_BEE,

				class_9169.field_48745,
				class_2902.class_2903.field_13203,
				class_1429::method_20663
		);

		class_1317.method_20637(
				GOLDEN_BEE,

				class_9169.field_48745,
				class_2902.class_2903.field_13203,
				class_1429::method_20663
		);

		class_1317.method_20637(
				REDSTONE_BEE,

				class_9169.field_48745,
				class_2902.class_2903.field_13203,
				class_1429::method_20663
		);

		class_1317.method_20637(
				LAPIS_BEE,

				class_9169.field_48745,
				class_2902.class_2903.field_13203,
				class_1429::method_20663
		);

		class_1317.method_20637(
				EMERALD_BEE,

				class_9169.field_48745,
				class_2902.class_2903.field_13203,
				class_1429::method_20663
		);

		// Diamond is the eighth and last placement rule, matching the eight addSpawn calls above.
		class_1317.method_20637(
				DIAMOND_BEE,

				class_9169.field_48745,
				class_2902.class_2903.field_13203,
				class_1429::method_20663
		);

		// Logged once at the end of onInitialize, after all the registration above has run. If any
		// earlier step throws, this line is not reached.
		LOGGER.info("Resource Bees is loading!");
	}
}
