package com.fentedex.baselib.entities;

import java.util.List;

/**
 * 提取的人物结果：人物分组（PeopleListBean），每组可选的角色（CharacterListBean），以及该组当前选中的角色
 * （relationId 与其头像 icon）。
 */
public class ExtractPersonEntity {
    public ResultBean result;

    public static class ResultBean {
        public List<PeopleListBean> peopleList;

        public static class PeopleListBean {
            /** 1 shows the group; anything else hides it. */
            public int isShow;
            public String characterName;
            public int relationId;
            public String icon;
            public List<CharacterListBean> characterList;

            public int getIsShow() {
                return isShow;
            }

            public String getCharacterName() {
                return characterName;
            }

            public int getRelationId() {
                return relationId;
            }

            public void setRelationId(int relationId) {
                this.relationId = relationId;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public List<CharacterListBean> getCharacterList() {
                return characterList;
            }

            public static class CharacterListBean {
                public int id;
                public String icon;

                public int getId() {
                    return id;
                }

                public String getIcon() {
                    return icon;
                }
            }
        }
    }
}
