// Stand-in for the marketing SDK's Optimize decision scope (equal by name).
package com.adobe.marketing.mobile.optimize;

public final class DecisionScope {
    private final String name;

    /**
     * Name only; the real class also builds scopes from ids.
     */
    public DecisionScope(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DecisionScope && java.util.Objects.equals(name, ((DecisionScope) other).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
