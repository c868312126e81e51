/*
 * Loads weapons of one type with MeleeWeapon.getWeapons on the bundled table and checks the
 * upgrade trees it builds. The tests check each weapon's level, the parent and child links, the
 * list order, getParentBranch over rearranged children, and weapon_row_attributes. byName indexes
 * a returned list by name so that the tests can pick weapons without depending on their positions.
 */
package com.welleza.shihedo.mh4ucompanion;

import static org.junit.Assert.assertEquals;

import com.welleza.shihedo.mh4ucompanion.resources.MeleeWeapon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** MeleeWeapon's upgrade trees, on the bundled weapons table. */
@RunWith(RobolectricTestRunner.class)
public class WeaponsTest {

    /**
     * If two weapons share a name, the later one wins.
     */
    private static Map<String, MeleeWeapon> byName(List<MeleeWeapon> weapons) {
        Map<String, MeleeWeapon> names = new HashMap<>();
        for (MeleeWeapon weapon : weapons) {
            names.put(weapon.name, weapon);
        }
        return names;
    }

    @Test
    public void getWeaponsReturnsOneTypeInPreOrderOfItsTreesWithLevels() {
        // Loading Switch Axe first and discarding it checks that an earlier call for another type
        // leaves no weapons in the Great Sword list.
        MeleeWeapon.getWeapons("Switch Axe", RuntimeEnvironment.getApplication());
        List<MeleeWeapon> weapons = MeleeWeapon.getWeapons("Great Sword", RuntimeEnvironment.getApplication());

        Map<String, Integer> levels = new HashMap<>();
        for (MeleeWeapon weapon : weapons) {
            assertEquals("Great Sword", weapon.type);
            levels.put(weapon.name, weapon.level);
        }
        // Levels are depths from each root: Iron Sword has three upgrades at level 1, and Iron
        // Sword+ has two at level 2, all in a tree separate from Bone Blade's.
        Map<String, Integer> expected = new HashMap<>();
        expected.put("Iron Sword", 0);
        expected.put("Iron Sword+", 1);
        expected.put("Buster Sword", 2);
        expected.put("Chrome Razor", 2);
        expected.put("Red Wing", 1);
        expected.put("Frozen Speartuna", 1);
        expected.put("Bone Blade", 0);
        expected.put("Bone Blade+", 1);
        assertEquals(expected, levels);
        assertEquals(8, weapons.size());

        // Pre-order: each weapon's parent is the weapon before it or one of that one's ancestors.
        for (int i = 1; i < weapons.size(); i++) {
            // Walks up from the previous weapon until it reaches this weapon's parent. Red Wing
            // follows Chrome Razor, and its parent Iron Sword is two steps up from there. For a
            // root, the parent is null and the walk ends at null, so it still matches.
            MeleeWeapon parent = weapons.get(i).parent;
            MeleeWeapon path = weapons.get(i - 1);
            while (path != null && path != parent) {
                path = path.parent;
            }
            assertEquals(parent, path);
        }
        assertEquals(3, byName(weapons).get("Iron Sword").getChildCount());
    }

    @Test
    public void getParentBranchCollectsTheLevelsWherePathsLeaveThroughAChildThatIsNotTheLast() {
        List<MeleeWeapon> weapons = MeleeWeapon.getWeapons("Great Sword", RuntimeEnvironment.getApplication());
        MeleeWeapon root = byName(weapons).get("Iron Sword");
        MeleeWeapon upgrade = byName(weapons).get("Iron Sword+");
        // Places the two-child upgrade as the root's left child and gives the others set slots.
        List<MeleeWeapon> others = new ArrayList<>(Arrays.asList(root.left_child, root.middle_child, root.right_child));
        others.remove(upgrade);
        root.left_child = upgrade;
        root.middle_child = others.get(0);
        root.right_child = others.get(1);

        // Iron Sword+ is now left of three, so it is not the last and level 0 counts; its left
        // child is one of two, so level 1 counts too. The levels come deepest first.
        ArrayList<Integer> branches = new ArrayList<>();
        root.getParentBranch(upgrade.left_child, branches);
        assertEquals(Arrays.asList(1, 0), branches);

        branches.clear();
        // Iron Sword+'s middle child is its last, so only root level 0 is collected.
        root.getParentBranch(upgrade.middle_child, branches);
        assertEquals(Collections.singletonList(0), branches);

        branches.clear();
        root.getParentBranch(root.middle_child, branches);
        assertEquals(Collections.singletonList(0), branches);

        branches.clear();
        // The root's right child is its last, so nothing is collected.
        root.getParentBranch(root.right_child, branches);
        assertEquals(Collections.emptyList(), branches);
    }

    @Test
    public void weaponRowAttributesAddTheGimmickOnlyWhenThereIsOne() {
        MeleeWeapon speartuna = byName(MeleeWeapon.getWeapons("Great Sword",
                RuntimeEnvironment.getApplication())).get("Frozen Speartuna");
        // Frozen Speartuna has no gimmick, so its list stops at seven entries.
        assertEquals(Arrays.asList("Frozen Speartuna", 576, 180, "10%", "5 10 10 15 0 0", 0, 5),
                speartuna.weapon_row_attributes());

        MeleeWeapon axe = byName(MeleeWeapon.getWeapons("Switch Axe",
                RuntimeEnvironment.getApplication())).get("Proto Commission Axe");
        // The switch axe gets an eighth entry, its phial.
        assertEquals(8, axe.weapon_row_attributes().size());
        assertEquals("Power Phial", axe.weapon_row_attributes().get(7));
    }
}
