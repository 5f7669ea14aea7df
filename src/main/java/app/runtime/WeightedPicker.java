/*
 * Picks a random option with odds proportional to its weight. addOption adds options with positive
 * weights and keeps totalWeight as their running sum. pick draws a number below that sum and walks
 * the options to find the one the draw lands in.
 */
package app.runtime;

import android.content.res.Resources;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Random;

public final class WeightedPicker<T> {
    /**
     * Created on first use, seeded from the current time.
     */
    public final Lazy<Random> random;
    /**
     * Sum of the weights of all added options. pick uses it as the exclusive upper bound of the
     * draw.
     */
    public int totalWeight;
    public final ArrayList<WeightedPicker.Option<T>> options;

    public WeightedPicker() {
        this.random = LazyKt.lazy(new Function0<Random>() {
            @Override
            public final Random invoke() {
                return new Random(System.currentTimeMillis());
            }
        });
        this.options = new ArrayList<>(8);
    }

    public final Random getRandom() {
        return this.random.getValue();
    }

    // Walks the options from the last one down, subtracting weights until the roll falls inside one.
    public final WeightedPicker.Option<T> pick() {
        if(this.options.isEmpty()) {
            throw new Resources.NotFoundException("no option found with a empty pool.");
        } else {
            // Draws a value in [0, totalWeight). Because zero and negative weights are rejected, a
            // non-empty pool has a positive total.
            int pos = this.getRandom().nextInt(this.totalWeight);
            // Example: A(2) then B(3), total 5. Draws 0 to 2 land in B (index 1). A draw of 3
            // becomes 0, and 4 becomes 1, both landing in A.
            int index = CollectionsKt.getLastIndex(this.options);
            if(0 <= index) {
                while(true) {
                    WeightedPicker.Option<T> option = this.options.get(index);
                    if(pos < option.getWeight()) {
                        return option;
                    }

                    // Shifts the draw past this option's band before testing the next one down.
                    pos -= option.getWeight();
                    if(index == 0) {
                        break;
                    }

                    --index;
                }
            }

            // Falls back to the last option if the subtractions never land inside any weight.
            return CollectionsKt.last(this.options);
        }
    }

    public final T pickValue() {
        return this.pick().getValue();
    }

    public final WeightedPicker<T> addOption(WeightedPicker.Option<T> opt, int weight) {
        // Non-positive weights are dropped without touching the option or the total. The builder
        // is returned either way, so calls can chain.
        if(weight <= 0) {
            return this;
        } else {
            // Sets the weight on the passed option itself, so the same Option object added twice
            // carries only the later weight.
            opt.setWeight(weight);
            this.totalWeight += weight;
            this.options.add(opt);
            return this;
        }
    }

    public static final class Option<T> {
        public int weight;
        public final T value;

        public final int getWeight() {
            return this.weight;
        }

        public final void setWeight(int weight) {
            this.weight = weight;
        }

        public final T getValue() {
            return this.value;
        }

        public Option(T value) {
            this.value = value;
        }

        /**
         * Equality and hashCode look only at the wrapped value, never the weight, so options with
         * equal values compare equal whatever their weights.
         */
        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof Option) {
                    Option option = (Option)other;
                    Object value = this.value;
                    Object otherValue = option.value;
                    return Intrinsics.areEqual(value, otherValue);
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Object value = this.value;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Option(obj=" + this.value + ")";
        }
    }
}
